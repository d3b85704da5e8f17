/*
 * Checks by reflection that every resource id in R's nested classes has package byte 0x7f, one
 * type byte per class, and never repeats.
 */
package com.pritavo.books10275;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsCarryPackageAndOneTypeByteEachAndNeverRepeat() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Map<Integer, String> types = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                // The shift and mask pick bits 16 to 23, so 0x7f0b0012 gives type byte 0x0b; the
                // first class seen claims that byte, and any other class reusing it fails.
                assertEquals(name, type.getSimpleName(), types.computeIfAbsent(id >> 16 & 0xff, b -> type.getSimpleName()));
                assertTrue(name, ids.add(id));
            }
        }
        assertEquals(R.class.getDeclaredClasses().length, types.size());
    }
}
