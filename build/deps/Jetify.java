/*
 * Walks every directory named on the command line, finds the .class files beneath it, and passes
 * each file's bytes through rewrite. rewrite copies the header and then re-emits the constant pool
 * one entry at a time. In each UTF-8 entry it swaps the names found in MAP. After the pool it
 * copies the remaining bytes unchanged. A file is written back only when rewrite returns a new
 * array.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

/**
 * Rewrites the support-library class names in the class files under a folder to their AndroidX
 * names, in place (only the constant pool's UTF-8 entries change, so nothing else moves). The
 * SmartRefreshLayout 2.x AARs on Maven Central (io.github.scwang90, every version) are built
 * against android.support.*, which this AndroidX app doesn't have.
 *
 *   java build/deps/Jetify.java <classes dir>...
 */
public class Jetify {
    /**
     * Old-to-new internal names in slash form. Keys are whole names and lookup is exact, so only
     * names listed here are rewritten.
     */
    static final Map<String, String> MAP = new HashMap<>();
    static {
        String[][] m = {
            {"android/support/annotation/ColorInt", "androidx/annotation/ColorInt"},
            {"android/support/annotation/ColorRes", "androidx/annotation/ColorRes"},
            {"android/support/annotation/DrawableRes", "androidx/annotation/DrawableRes"},
            {"android/support/annotation/FloatRange", "androidx/annotation/FloatRange"},
            {"android/support/annotation/IdRes", "androidx/annotation/IdRes"},
            {"android/support/annotation/NonNull", "androidx/annotation/NonNull"},
            {"android/support/annotation/Nullable", "androidx/annotation/Nullable"},
            {"android/support/annotation/RestrictTo", "androidx/annotation/RestrictTo"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
            {"android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"},
            {"android/support/v4/app/FragmentManager", "androidx/fragment/app/FragmentManager"},
            {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
            {"android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild"},
            {"android/support/v4/view/NestedScrollingChildHelper", "androidx/core/view/NestedScrollingChildHelper"},
            {"android/support/v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent"},
            {"android/support/v4/view/NestedScrollingParentHelper", "androidx/core/view/NestedScrollingParentHelper"},
            {"android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"},
            {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        };
        for (String[] e : m) MAP.put(e[0], e[1]);
    }
    /**
     * Greedy over letters, digits, underscores and slashes, so a match stops at '$', ';', '<' or
     * '.'. Example: "Landroid/support/v4/app/Fragment$SavedState;" matches
     * "android/support/v4/app/Fragment" and becomes "Landroidx/fragment/app/Fragment$SavedState;".
     * FragmentActivity is matched whole, so it maps by its own entry and not by Fragment's.
     */
    static final Pattern NAME = Pattern.compile("android/support/(?:[A-Za-z0-9_]+/)*[A-Za-z0-9_]+");

    public static void main(String[] args) throws IOException {
        for (String dir : args) {
            try (var files = Files.walk(Paths.get(dir))) {
                // The stream is turned into an Iterable so the loop body can throw IOException,
                // which a lambda passed to forEach could not. The enclosing try closes the walk's
                // directory handles.
                for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    byte[] in = Files.readAllBytes(p);
                    byte[] out = rewrite(in);
                    // A null result means no constant changed, and the file is left untouched on
                    // disk.
                    if (out != null) Files.write(p, out);
                }
            }
        }
    }

    /** The class file with its UTF-8 constants rewritten, or null when none changes. */
    static byte[] rewrite(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bos = new ByteArrayOutputStream(b.length + 256);
        DataOutputStream out = new DataOutputStream(bos);
        // The magic number and the minor and major versions are copied as they are. The version is
        // not checked, so any tag outside the switch ends the run with an IOException.
        out.writeInt(in.readInt());           // magic
        out.writeShort(in.readUnsignedShort()); // minor
        out.writeShort(in.readUnsignedShort()); // major
        // constant_pool_count is one more than the number of slots, and slot 0 does not exist, so
        // the loop runs from 1 to count-1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {
                    // readUTF and writeUTF use the same 2-byte length plus modified UTF-8 layout
                    // as class-file UTF-8 entries, so the new length is written with the new text.
                    // A result longer than 65535 encoded bytes would make writeUTF throw.
                    String s = in.readUTF();
                    Matcher m = NAME.matcher(s);
                    StringBuilder sb = new StringBuilder();
                    boolean hit = false;
                    // Matches with no entry in MAP are not appended here. The next
                    // appendReplacement or the final appendTail copies them with the text around
                    // them, so they stay as they were.
                    while (m.find()) {
                        String to = MAP.get(m.group());
                        if (to != null) { m.appendReplacement(sb, Matcher.quoteReplacement(to)); hit = true; }
                    }
                    m.appendTail(sb);
                    if (hit) changed = true;
                    // The original string is written back when nothing matched, so unchanged
                    // entries keep their exact text.
                    out.writeUTF(hit ? sb.toString() : s);
                    break;
                }
                // Class, String, MethodType, Module and Package entries hold one 2-byte index.
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(in.readUnsignedShort()); break;
                // A MethodHandle entry holds a 1-byte reference kind followed by a 2-byte index.
                case 15:
                    out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                // Integer, Float, the three member refs, NameAndType, Dynamic and InvokeDynamic
                // entries each hold 4 bytes.
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt()); break;
                case 5: case 6:
                    // Long and Double entries take two pool slots, so i is advanced twice. Without
                    // this the loop would read one entry too many.
                    out.writeLong(in.readLong()); i++; break;
                default:
                    throw new IOException("constant tag " + tag);
            }
        }
        // The pool is fully read here. If nothing changed, the caller gets null and the remaining
        // bytes are never copied.
        if (!changed) return null;
        // Fields, methods and attributes refer to constants by index, not by byte offset, so they
        // are copied unchanged even when string lengths differ.
        in.transferTo(out);
        out.flush();
        return bos.toByteArray();
    }
}
