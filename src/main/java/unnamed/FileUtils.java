/*
 * Text file helpers. Reads and writes first make sure the file and its parent directories exist.
 * I/O errors are printed rather than thrown, so callers get an empty or partial result instead of
 * an exception.
 */
package unnamed;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public final class FileUtils {

	/** 确保文件存在 */
	public static void ensureFileExists(String filePath) {
		// Parents are created only when a separator appears after index 0. For example, "/a.txt"
		// has pos 0 and skips creation. A missing directory or file creation failure goes
		// unreported except through the exception printed below.
		int pathPos = filePath.lastIndexOf(File.separator);
		if (pathPos > 0) {
			File path = new File(filePath.substring(0, pathPos));
			if (!path.exists()) {
				path.mkdirs();
			}
		}

		File file = new File(filePath);
		try {
			if (!file.exists()) {
				file.createNewFile();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/** 读文件内容，转成字符串 */
	public static String readFile(String filePath) {
		ensureFileExists(filePath);
		StringBuilder sb = new StringBuilder();
		FileReader is = null;
		try {
			is = new FileReader(new File(filePath));
			char[] buf = new char[1024];
			int len = 0;
			// read returns -1 at end of file, which ends the loop. Each chunk of up to 1024 chars
			// is appended as read.
			while ((len = is.read(buf)) > 0) {
				sb.append(new String(buf, 0, len));
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		}
		// After an I/O error this returns whatever was read before it, possibly an empty string.
		return sb.toString();
	}
	/** 写字符串，覆盖源文件内容 */
	public static void writeFile(String filePath, String content) {
		ensureFileExists(filePath);
		FileWriter fw = null;
		try {
			// Passing false opens the file in overwrite mode, so the previous content is replaced,
			// not appended to.
			fw = new FileWriter(new File(filePath), false);
			fw.write(content);
			fw.flush();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fw != null) {
				try {
					fw.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
