package unnamed;

// Stand-in for the library base class TempFileEntry extends; only its constructor is called.
import java.io.File;

public class BaseFileEntry {
    public BaseFileEntry(File file1, File file2, String s) {
    }
}
