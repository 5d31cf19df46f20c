/*
 * Parses a JSON book list on the thread that runs it, shuffles it into the activity's allBooks,
 * then posts back through the given Handler to install a BookAdapter and swap the loading layout
 * for the recycler. If parsing or shuffling throws, it posts a step that only hides the loading
 * layout and shows a short toast. A non-empty list also starts a BookPrefetchTask from index 0 on
 * a new single-thread executor.
 */
package com.zaldafen.salafiapp;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.BookPrefetchTask;

public final class BookListLoader implements Runnable {

  public final String json;
  public final Handler handler;
  public final BookListResponseHandler owner;

  public BookListLoader(BookListResponseHandler owner, String json, Handler handler) {
    this.json = json;
    this.handler = handler;
    this.owner = owner;
  }

  @Override
  public final void run() {
    final Handler handler = this.handler;
    final String result = json;
    final BookListActivity blac = owner.activity;
    try {
      // The type token makes Gson build an ArrayList of String-keyed HashMaps, and the raw cast
      // lets it be stored in allBooks; any parse failure lands in the catch below.
      blac.allBooks = (ArrayList) new Gson().fromJson (result, new BookListTypeToken().getType());
      // Shuffled before the post, so each load shows the books in a new random order.
      Collections.shuffle(blac.allBooks);
      handler.post(new Runnable() {
        @Override
        public final void run() {
          final BookListActivity blac = owner.activity;
          blac.bookRecycler.setAdapter(blac.new BookAdapter(blac.allBooks));
          blac.bookRecycler.setVisibility(View.VISIBLE);
          blac.bookLoadingLayout.setVisibility(View.GONE);
        }
      });
      // Prefetch starts only when at least one book was parsed.
      if(blac.allBooks.size()!=0) {
        //start prefetch task
        Executor executor = Executors.newSingleThreadExecutor();
        Handler hndlr = new Handler(Looper.getMainLooper());
        executor.execute(new BookPrefetchTask(blac, 0));
      }
    } catch (Exception e) {
      handler.post(new Runnable() {
        @Override
        public final void run() {
          final BookListActivity blac = owner.activity;
          blac.bookLoadingLayout.setVisibility(View.GONE);
          Toast.makeText(blac.getApplicationContext(), "কোন একটি সমস্যার জন্য লোডিং ব্যর্থ!", Toast.LENGTH_SHORT).show();
        }
      });
    }
  }
}
