/*
 * Orders crash report files by casting both arguments to File and delegating to a static
 * comparison in the report persistence class.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

public final class CrashFileComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return CrashlyticsReportPersistence.e((File)first, (File)second);
   }
}
