/*
 * Routes HTTP results for the book list screen by request id. A successful response is parsed on a
 * new single-thread executor: BookListLoader for "ALL_BOOK_LIST" and BookCategoryLoader for
 * "BOOK_CATEGORY_LIST". Each loader also gets a main-looper Handler for posting UI work back. A
 * failed "ALL_BOOK_LIST" falls back to cached lists when the activity has them; otherwise it hides
 * the progress view and shows a Bengali failure text. Failures for other ids are ignored.
 */
package com.zaldafen.salafiapp;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class BookListResponseHandler implements HttpRequestClient.HttpCallback
{
    public final BookListActivity activity;

    public BookListResponseHandler(BookListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(String id, String result)
    {
        // Unknown ids match no case, and their response is dropped.
        switch (id)
        {
            case "ALL_BOOK_LIST":
                Executor executor = Executors.newSingleThreadExecutor();
                Handler handler = new Handler(Looper.getMainLooper());
                executor.execute(new BookListLoader(this, result, handler));
                break;

            case "BOOK_CATEGORY_LIST":
                executor = Executors.newSingleThreadExecutor();
                handler = new Handler(android.os.Looper.getMainLooper());
                executor.execute(new BookCategoryLoader(this, result, handler));
                break;
        }

    }

    @Override
    public void onError(String id, String error_message)
    {
        if (id.equals("ALL_BOOK_LIST"))
        {
            BookListActivity activity = this.activity;
            if (activity.hasCachedLists())
            {
                activity.loadCachedLists();
            } else
            {
                activity.bookProgress.setVisibility(View.GONE); //progress visibility
                activity.bookLoadingText.setText("\uD83D\uDEAB\n" + "ডাটা আপডেট ব্যর্থ");
            }
        }
    }
}
