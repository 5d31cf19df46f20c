package unnamed;

import com.zaldafen.salafiapp.QuranActivity;

import java.util.ArrayList;
import java.util.Map;

/**
 * One Runnable for several deferred calls, where type selects the call. Only the juz filter path
 * is left (QuranActivity.playSurah passes type 6); the library cases 0 to 5 were unreached.
 */
public final class DispatchRunnable2 implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    public DispatchRunnable2(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object obj = this.second;
        Object obj2 = this.first;
        // Each case casts first and second to the types it expects. A mismatched pair fails with
        // ClassCastException only when run.
        switch (i) {
            default:
                // Here first is the activity and second is the juz key.
                QuranActivity quranActivity = (QuranActivity) obj2;
                String str = (String) obj;
                int offset = QuranActivity.DEFAULT_OFFSET;
                // A new list is built, so translations itself is left unchanged.
                ArrayList arrayList = new ArrayList();
                ArrayList<Map<String, Object>> translations = quranActivity.translations;
                int size = translations.size();
                int index = 0;
                // Collect the entries that belong to the requested juz
                while (index < size) {
                    Object item = translations.get(index);
                    index++;
                    Map map = (Map) item;
                    // The juz value is compared through toString, so a stored number 3 matches the
                    // key "3".
                    if (str.equals(map.get("juz").toString())) {
                        arrayList.add(map);
                    }
                }
                // The filtered list is handed back on the UI thread, with the juz number for its tab.
                quranActivity.runOnUiThread(new QuranPageLoader(quranActivity, arrayList, Integer.parseInt(str)));
                return;
        }
    }
}
