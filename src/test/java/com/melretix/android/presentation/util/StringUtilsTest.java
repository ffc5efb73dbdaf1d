/*
 * Checks under Robolectric how StringUtils.splitName turns a full name into a Pair of first and
 * last name.
 */
package com.melretix.android.presentation.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void splitNameKeepsEverythingAfterTheFirstWordAsLastName() {
        Pair<String, String> three = StringUtils.splitName("Ana de la Cruz");
        assertEquals("Ana", three.first);
        assertEquals("de la Cruz", three.second);

        // One word fills only the first part and leaves the second null, not empty.
        Pair<String, String> one = StringUtils.splitName("Cher");
        assertEquals("Cher", one.first);
        assertNull(one.second);

        // An empty name gives null for both parts.
        Pair<String, String> blank = StringUtils.splitName("");
        assertNull(blank.first);
        assertNull(blank.second);
    }
}
