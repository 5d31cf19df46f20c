package unnamed;

import com.rajat.pdfviewer.PdfRendererView;

import java.io.File;
import java.util.List;

/**
 * kind selects the action of invoke(), and arg is cast to suit it.
 */
public final class SwitchableTask implements ac0 {
    public final int kind;
    public final Object arg;

    public SwitchableTask(Object obj, int i) {
        this.kind = i;
        this.arg = obj;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object arg = this.arg;
        switch (kind) {
            case 0:
                // Returns arg unchanged.
                return (List) arg;
            case 1:
                {
                    File file = (File) arg;
                    int w = PdfRendererView.w;
                    ResultScope.INSTANCE.getClass();
                    // Delete the file and remove its folder once it is empty; failures are ignored
                    try {
                        if (file.exists()) {
                            file.delete();
                        }
                        File parentFile = file.getParentFile();
                        if (parentFile != null) {
                            if (parentFile.exists()) {
                                File[] files = parentFile.listFiles();
                                // A parent that cannot be listed (null) is removed the same way as
                                // an empty one.
                                if (files == null || files.length == 0) {
                                    FileTools.deleteTree(parentFile);
                                }
                            }
                            bv1 unit = bv1.a;
                        }
                    } catch (Throwable th) {
                    }
                    return bv1.a;
                }
            default:
                {
                    ElementSerializer[] serializers = ((SerializerHolder) arg).serializer.childSerializers();
                    // A null result becomes the shared empty array, so callers never receive null.
                    return serializers == null ? SerializerArrays.EMPTY : serializers;
                }
        }
    }
}
