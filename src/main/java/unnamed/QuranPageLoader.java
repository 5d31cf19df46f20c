/*
 * Builds the Quran view for one page's verse list on the activity. The verses replace the
 * activity's surahVerses list. When the "Only Arabic Quran" preference is set, a single inflated
 * page gets a surah header and all verse text in the chosen font and script; otherwise a
 * SurahPageAdapter is set on the recycler. Both paths then switch the activity to the juz tab set,
 * hide the first list, mark the Quran view open, and select and scroll to the tab derived from
 * position.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.zaldafen.salafiapp.QuranActivity;
import com.zaldafen.salafiapp.R;

import java.util.ArrayList;
import java.util.Map;

public final class QuranPageLoader implements Runnable
{

	public final QuranActivity activity;

	/**
	 * Verse maps for the page; each needs surahNo, verseNo and verseID, plus verse, verse_ar or
	 * verse_indo depending on the chosen script.
	 */
	public final ArrayList ayahs;

	/**
	 * Used only to pick the tab: the chosen tab index is juzs.size() minus this value.
	 */
	public final int position;

	public QuranPageLoader( QuranActivity activity, ArrayList ayahs, int position )
	{
		this.activity = activity;
		this.ayahs = ayahs;
		this.position = position;
	}

	@Override
	public final void run()
	{
		int defaultOffset = QuranActivity.DEFAULT_OFFSET;

		QuranActivity activity = this.activity;
		ArrayList audioQueue = activity.surahVerses;
		// Clearing and refilling keeps the same list object, which the adapter path also receives,
		// and drops the previous page's verses.
		audioQueue.clear();
		audioQueue.addAll( this.ayahs );
		if ( activity.appPreferences.getBoolean( "Only Arabic Quran", false ) )
		{
			// Earlier page views are removed before the new page is added at the end, so only one
			// page shows.
			activity.quranPageBackground.removeAllViews();
			activity.quranViewRecycler.setVisibility( View.GONE );
			activity.scrollPage.setVisibility( View.VISIBLE );
			View pageView = activity.getLayoutInflater().inflate( R.layout.quran_page_view, null );

			LinearLayout linearBismillah = ( LinearLayout ) pageView.findViewById( R.id.linear_bismillah );
			RelativeLayout relativeLayoutTop = ( RelativeLayout ) pageView.findViewById( R.id.relativelayout_top );
			TextView textViewSuraName = ( TextView ) pageView.findViewById( R.id.textview_sura_name );
			TextView textViewSuraInfo = ( TextView ) pageView.findViewById( R.id.textview_sura_info );
			TextView textViewArabicAyat = ( TextView ) pageView.findViewById( R.id.textview_arabic_ayat );
			// Text size comes from the preference and is 22 when the preference is unset.
			textViewArabicAyat.setTextSize( activity.appPreferences.getInt( "QURAN_ARABIC_SIZE_NEW", 22 ) );
			linearBismillah.setVisibility( View.VISIBLE );
			try
			{
				ArrayList<Map<String, Object>> suras = activity.suras;
				// The header uses the first verse's 1-based surah number, so surah 2 reads entry 1
				// of suras. An empty list, a missing key or a non-numeric value throws, and the
				// catch below hides the header.
				int suraIndex = Integer.parseInt( String.valueOf( ( long ) Integer.parseInt( ( (Map) audioQueue.get( 0 ) ).get( "surahNo" ).toString() ) ) ) - 1;
				double ayahCount = (Double) suras.get( suraIndex ).get( "count" );
				Map suraName = (Map) suras.get( suraIndex ).get( "name" );
				Map suraTranslation = (Map) suras.get( suraIndex ).get( "translation" );
				textViewSuraName.setText( suraName.get( "bn" ).toString() );
				// The info line is the bn translation, a separator, then a fixed label and the
				// ayah count in Bengali digits; the count is stored as a Double and truncated to
				// long, so 7.0 shows as 7.
				textViewSuraInfo.setText( suraTranslation.get( "bn" ).toString()
						.concat( " \u2022 "
						.concat( "\u0986\u09df\u09be\u09a4 \u09b8\u0982\u0996\u09cd\u09af\u09be : "
						.concat( AppUtils.toBengaliDigits( String.valueOf( ( long ) ayahCount ) ) ) ) ) );
				relativeLayoutTop.setVisibility( View.VISIBLE );
			}
			catch ( Exception e )
			{
				// A failed header lookup leaves the page without a header instead of aborting the
				// page build.
				relativeLayoutTop.setVisibility( View.GONE );
			}

			String font = activity.appPreferences.getString( "Quran Arabic Font", "qalam_majid" );
			// qalam_majid is used when the preference is unset; an unknown key leaves the
			// TextView's font unchanged.
			switch ( font )
			{
				case "usmani_hafs" :
					MessageFormatter.applyFont( activity, "fonts/font_kfgq.ttf", textViewArabicAyat, 0 );
					break;
				case "nurul_huda" :
					MessageFormatter.applyFont( activity, "fonts/noorehuda.ttf", textViewArabicAyat, 0 );
					break;
				case "qalam_majid" :
					MessageFormatter.applyFont( activity, "fonts/qalammajeed.ttf", textViewArabicAyat, 0 );
					break;
				default :
					break;
			}

			// All verses go into one TextView, each followed by its verse number in Persian digits
			// between the U+FD3F and U+FD3E bracket characters.
			for ( int i = 0 ; i < audioQueue.size() ; ++i )
			{
				String surahNo = ( (Map) audioQueue.get( i ) ).get( "surahNo" ).toString();
				String verseNo = ( (Map) audioQueue.get( i ) ).get( "verseNo" ).toString();
				Integer.parseInt( ( (Map) audioQueue.get( i ) ).get( "surahNo" ).toString() );
				int verseId = Integer.parseInt( ( (Map) audioQueue.get( i ) ).get( "verseID" ).toString() );

				// A new surah starts inside the page: add its header and, except for surah 9, the bismillah
				if ( Integer.parseInt( surahNo ) != 1 && Integer.parseInt( verseNo ) == 1 )
				{
					// For surah 9, only blank lines separate it from the previous surah.
					if ( Integer.parseInt( surahNo ) == 9 )
					{
						textViewArabicAyat.append( "\n\n\n" );
					}
					else if ( i != 0 )
					{
						// The header is added only when a new surah starts mid-page (i greater
						// than 0); at i = 0 the page header above already names it.
						ArrayList<Map<String, Object>> suras = activity.suras;
						int suraIndex = Integer.parseInt( String.valueOf( ( long ) Integer.parseInt( ( (Map) audioQueue.get( i ) ).get( "surahNo" ).toString() ) ) ) - 1;
						( (Double) suras.get( suraIndex ).get( "count" ) ).getClass();
						Map suraName = (Map) suras.get( suraIndex ).get( "name" );
						Map suraTranslation = (Map) suras.get( suraIndex ).get( "translation" );
						textViewArabicAyat.append( "\n\n" );
						// The Arabic name from the ar key is padded with spaces and placed between
						// the same bracket characters used for verse numbers.
						textViewArabicAyat.append( "    \ufd3f".concat( suraName.get( "ar" ).toString().concat( "\ufd3e    " ) ) );
						textViewArabicAyat.append( "\n\u0628\u0650\u0633\u06e1\u0645\u0650 \u0627\u0644\u0644\u0651\u0670\u06c1\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u06e1\u0645\u0670\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0650\u06cc\u06e1\u0645\u0650" );
						textViewArabicAyat.append( "\n\n" );
					}
				}

				// The script preference chooses which verse field is read, with usmani as the
				// default; an unknown value appends no verse text.
				String script = activity.appPreferences.getString( "Quran Script", "usmani" );
				switch ( script )
				{
					case "usmani" :
					{
						// Tajweed text is looked up by 1-based verseID in tajweedVerses and
						// colorized, so verseID 8 reads index 7; this mode is on unless the
						// preference is false.
						if ( activity.appPreferences.getBoolean( "Tajweed Usmani Quran", true ) )
						{
							String text = activity.tajweedVerses.get( verseId - 1 ).get( "text" ).toString();
							textViewArabicAyat.append( ColoredTextFormatter.instance.colorize( text ) );
							textViewArabicAyat.append( "     \ufd3f".concat( AppUtils.toPersianDigits( verseNo ).concat( "\ufd3e     " ) ) );
							break;
						}
						textViewArabicAyat.append( ( (Map) audioQueue.get( i ) ).get( "verse" ).toString() );
						textViewArabicAyat.append( "     \ufd3f".concat( AppUtils.toPersianDigits( verseNo ).concat( "\ufd3e     " ) ) );
						break;
					}
					case "without_harkat" :
					{
						// Only the verse whose surahNo and verseNo join to "1:1" takes this
						// branch.
						if ( surahNo.concat( ":".concat( verseNo ) ).equals( "1:1" ) )
						{
							textViewArabicAyat.append( ( (Map) audioQueue.get( i ) ).get( "verse_ar" ).toString() );
							textViewArabicAyat.append( "     \ufd3f".concat( AppUtils.toPersianDigits( verseNo ).concat( "\ufd3e     " ) )
									.replace( "\u0628\u0633\u0645 \u0627\u0644\u0644\u0647 \u0627\u0644\u0631\u062d\u0645\u0646 \u0627\u0644\u0631\u062d\u064a\u0645 ", "" ) );
							break;
						}
						textViewArabicAyat.append( ( (Map) audioQueue.get( i ) ).get( "verse_ar" ).toString() );
						textViewArabicAyat.append( "     \ufd3f".concat( AppUtils.toPersianDigits( verseNo ).concat( "\ufd3e     " ) ) );
						break;
					}
					case "indopak" :
					{
						textViewArabicAyat.append( ( (Map) audioQueue.get( i ) ).get( "verse_indo" ).toString() );
						textViewArabicAyat.append( "     \ufd3f".concat( AppUtils.toPersianDigits( verseNo ).concat( "\ufd3e     " ) ) );
						break;
					}
					default :
						break;
				}
			}

			// The page is attached only after every verse has been appended.
			activity.quranPageBackground.addView( pageView );
		}
		else
		{
			// The adapter receives the same list that was just refilled, and the scroll page is
			// hidden.
			activity.quranViewRecycler.setAdapter( activity.new SurahPageAdapter( audioQueue ) );
			activity.quranViewRecycler.setVisibility( View.VISIBLE );
			activity.scrollPage.setVisibility( View.GONE );
		}

		activity.setupTabs( "juz" );
		activity.firstListBackground.setVisibility( View.GONE );
		activity.quranViewBackground.setVisibility( View.VISIBLE );
		activity.isQuranViewOpen = true;
		activity.lastQuery = "juz";

		// Larger positions give smaller tab indices: with 30 juzs and position 28, tab 2 is
		// chosen. An index outside the tab range skips both selection and scrolling.
		int v = activity.juzs.size() - position;
		if ( v >= 0 && v < activity.listSelectionTabs.getTabCount() )
		{
			TabLayout.Tab g = activity.listSelectionTabs.getTabAt( v );
			// A tab that is already selected is left alone.
			if ( g != null && !g.isSelected() ) g.select();

			// The scroll runs 300 ms later through the tab layout's queue, not immediately.
			activity.listSelectionTabs.postDelayed( new ScrollToTabRunnable( activity, v ), 300L );
		}
	}
}
