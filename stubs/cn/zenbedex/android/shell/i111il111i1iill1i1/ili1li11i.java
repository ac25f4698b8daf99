// Stand-in for the obfuscation shell's string decryptor (packer runtime, not in the tree). The encoded
// literals are not decoded: each one resolves to itself, so the Stub's descriptor is its encoded text.
package cn.zenbedex.android.shell.i111il111i1iill1i1;

public class ili1li11i {
    public static String i111il111i1iill1i1(String data, String key1, String key2) {
        return data;
    }
}
