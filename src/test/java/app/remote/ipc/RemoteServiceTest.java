package app.remote.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteServiceTest {
    private Application app;

    private static class Service extends RemoteServiceStub {
        public String getInfo() {
            return "info";
        }

        public String getInfoById(String id) {
            return "id:" + id;
        }

        public String getInfoByKey(String key) {
            return "key:" + key;
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void proxyCallsReachTheStub() throws Exception {
        Service service = new Service();
        assertSame(service, RemoteServiceStub.asInterface(service));
        RemoteServiceProxy proxy = new RemoteServiceProxy(service);
        assertEquals("info", proxy.getInfo());
        assertEquals("id:7", proxy.getInfoById("7"));
        assertEquals("key:k", proxy.getInfoByKey("k"));
    }

    @Test
    public void remoteBinderGetsAProxy() throws Exception {
        Service service = new Service();
        IBinder remote = new Binder() {
            @Override
            public IInterface queryLocalInterface(String descriptor) {
                return null;
            }

            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
                return service.onTransact(code, data, reply, flags);
            }
        };
        assertEquals("id:3", RemoteServiceStub.asInterface(remote).getInfoById("3"));
    }
}
