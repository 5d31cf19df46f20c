package unnamed;

// Stand-in for Pdf-Viewer's PdfRendererCore as the unnamed copies read it (the served 2.1.1 keeps its page sizes private): the page-size map.
import android.util.Size;
import java.util.HashMap;
import java.util.Map;

public final class PdfRendererCore {
    public final Map<Integer, Size> pageSizes = new HashMap<>();
}
