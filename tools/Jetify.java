import java.io.*;
import java.nio.file.*;

/**
 * Rewrites support-library class names to their AndroidX names in the class files under the given
 * directories (what the Android Gradle plugin's Jetifier does for AARs built against android.support).
 * Run: java tools/Jetify.java DIR...
 */
public class Jetify {
    /**
     * Applied in order, so a longer name goes before its prefix: ViewPager must map before
     * android/support/v4/view/ would turn it into androidx/core/view/ViewPager.
     */
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/", "androidx/core/widget/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/app/", "androidx/fragment/app/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
    };

    public static void main(String[] args) throws IOException {
        for (String dir : args) {
            try (var files = Files.walk(Paths.get(dir))) {
                for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    Files.write(p, rewrite(Files.readAllBytes(p)));
                }
            }
        }
    }

    /**
     * Rewrites only the text entries of the constant pool; everything else keeps its bytes, and
     * pool indices don't move.
     */
    static byte[] rewrite(byte[] in) throws IOException {
        DataInputStream r = new DataInputStream(new ByteArrayInputStream(in));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream w = new DataOutputStream(bytes);
        w.writeInt(r.readInt());
        w.writeInt(r.readInt());
        int count = r.readUnsignedShort();
        w.writeShort(count);
        // Slot 0 is never stored, so entries run from 1 to count-1.
        for (int i = 1; i < count; i++) {
            int tag = r.readUnsignedByte();
            w.writeByte(tag);
            int size;
            switch (tag) {
                case 1:
                    String s = r.readUTF();
                    // writeUTF writes the new length, so names may grow.
                    for (String[] m : MAP) s = s.replace(m[0], m[1]);
                    w.writeUTF(s);
                    continue;
                // Long and double take eight bytes and two slots.
                case 5: case 6: size = 8; i++; break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: size = 4; break;
                case 15: size = 3; break;
                default: size = 2;
            }
            byte[] b = new byte[size];
            r.readFully(b);
            w.write(b);
        }
        r.transferTo(w);
        return bytes.toByteArray();
    }
}
