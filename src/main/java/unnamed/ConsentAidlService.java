/*
 * Declares the calls of an Android Binder interface, since it extends android.os.IInterface. 19 of
 * its 23 methods take an ifj argument; the other four take only strings, a long, booleans or a
 * phi. Results are lists, a byte array, a string, an nei or nothing.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.ArrayList;
import java.util.List;

public interface ConsentAidlService extends IInterface {
    ArrayList Z(ifj appInfo, boolean z);

    void b0(long j, String str, String str2, String str3);

    void e(ifj appInfo);

    List F(String str, String str2, String str3);

    nei G(ifj appInfo);

    void H(ifj appInfo);

    List J(String str, String str2, ifj appInfo);

    List K(String str, String str2, String str3, boolean z);

    void M(ifj appInfo);

    List P(String str, String str2, boolean z, ifj appInfo);

    void R(ifj appInfo);

    void X(tdi tdi, ifj appInfo);

    void j(phi phi, ifj appInfo);

    void k(ifj appInfo);

    void m(zdj zdj, ifj appInfo);

    void n(Bundle bundle, ifj appInfo);

    void p(ifj appInfo, ldi ldi);

    void q(ifj appInfo);

    void s(ifj appInfo, Bundle bundle, bsi bsi);

    /**
     * t is the only method that returns a byte array, built from a string and a phi.
     */
    byte[] t(String str, phi phi);

    void w(ifj appInfo);

    void x(ifj appInfo, ubj ubj, isi isi);

    String y(ifj appInfo);
}
