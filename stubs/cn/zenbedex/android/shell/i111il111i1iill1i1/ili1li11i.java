// Stand-in for the obfuscation shell's string decryptor (packer runtime, not in the tree). The encoded
// literals are not decoded: every string it is asked for resolves to the one interface descriptor the
// tree uses it for (app/remote/ipc), so the Stub's three literals agree.
package cn.zenbedex.android.shell.i111il111i1iill1i1;

public class ili1li11i {
    public static String i111il111i1iill1i1(String data, String key1, String key2) {
        return "app.remote.ipc.RemoteService";
    }
}
