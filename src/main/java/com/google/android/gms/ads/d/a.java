/*
 * Seven integer resource ids as static final fields. A static block assigns them, so they are not
 * compile-time constants and are read when the class loads.
 */
package com.google.android.gms.ads.d;

public final class a {
  /** Resource ids used by the ads library. */
  public static final class a_2 {

    public static final int s1;
    public static final int s2;
    public static final int s3;
    public static final int s4;
    public static final int s5;
    public static final int s6;
    public static final int s7;

    static {
      s1 = 2131558441;
      s2 = 2131558442;
      s3 = 2131558443;
      s4 = 2131558444;
      s5 = 2131558445;
      s6 = 2131558446;
      s7 = 2131558447;
    }
  }
}
