/*
 * Checks what b writes into a buffer through zztd, and the count m.b() returns, with field a unset
 * and with it set.
 */
package com.google.a.a.a;

import static org.junit.Assert.*;

import com.google.android.gms.internal.zztd;
import org.junit.Test;

public class MessageTest {
    @Test
    public void writesAndCountsField1OnlyWhenNonEmpty() throws Exception {
        b m = new b();
        byte[] buf = new byte[6];
        m.a(zztd.a(buf));
        assertEquals(0, m.b());
        assertArrayEquals(new byte[6], buf);
        m.a = "hé";
        m.a(zztd.a(buf));
        // é takes two UTF-8 bytes, so the length byte is 3 and the count is 1 + 1 + 3 = 5; the
        // sixth byte stays 0.
        assertArrayEquals(new byte[]{0x0A, 3, 'h', (byte) 0xC3, (byte) 0xA9, 0}, buf);
        assertEquals(5, m.b());
    }
}
