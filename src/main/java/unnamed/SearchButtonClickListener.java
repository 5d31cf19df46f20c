/*
 * Switches the video list screen into search mode and starts a fresh search for the text typed in
 * the search box.
 */
package unnamed;

import android.view.View;

import com.zaldafen.salafiapp.R;
import com.zaldafen.salafiapp.VideoListActivity;

/**
 * Searches the server's videos for the text in the search box and shows the results in place of
 * the home list. The text is kept in lastCategoryName, from which the retry buttons, the
 * pull-to-refresh and the paging run the search again. Back returns to the home list.
 */
public final class SearchButtonClickListener implements View.OnClickListener {
    public final VideoListActivity activity;

    public SearchButtonClickListener(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VideoListActivity activity = this.activity;
        String query = activity.edittext_search.getText().toString();
        // The query is saved before the request goes out, so a retry or a later page repeats this
        // exact text even if the box is edited afterwards.
        activity.lastCategoryName = query;
        activity.page_type = "SEARCH";
        activity.textview_page_title.setText("সার্চ রেজাল্ট");
        activity.textview_page_subtitle.setText(query);
        // The page icon becomes a back arrow, and the category and close buttons stay hidden while
        // results are shown.
        activity.page_icon.setImageResource(R.drawable.icon_arrow_back_round);
        activity.cardview_btn_category.setVisibility(View.GONE);
        activity.imageview_btn_close.setVisibility(View.GONE);
        // Passing true starts from the first page, as pull-to-refresh does, so VideoLoadResult
        // treats the reply as a first page.
        activity.searchVideos(query, true);
    }
}
