// Stand-in for the obfuscation shell's string resolver (packer runtime, not in the tree). Nothing is
// decoded: each call gives back the text it is handed.
package cn.zenbedex.android.shell.util;

public class StringResolver {
    public static String resolve(String data, String key1, String key2) {
        return data;
    }
}
