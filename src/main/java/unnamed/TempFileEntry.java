/*
 * BaseFileEntry subtype that passes its two files and string unchanged to the parent constructor.
 */
package unnamed;

import java.io.File;

public final class TempFileEntry extends BaseFileEntry
{
	public TempFileEntry( File file1, File file2, String s )
	{
		super(file1, file2, s);
	}
}
