/*
 * Collects the quirks that apply to the running device. Each quirk class is tested by its static
 * predicate, and one new instance is appended when the test passes. The list keeps the order of
 * the checks and holds each class at most once. AlwaysApplyQuirk is always included because its
 * predicate returns true.
 */
package camerax.quirks;

import java.util.ArrayList;
import java.util.List;

public abstract class QuirkRegistry {

    static List createQuirks() {

        List quirks = new ArrayList<>();

        if (d_2.e()) {
            quirks.add(new d_2());
        }

        if (AlwaysApplyQuirk.isAlwaysApplied()) {
            quirks.add(new AlwaysApplyQuirk());
        }

        if (Sm981RetryQuirk.matchesDevice()) {
            quirks.add(new Sm981RetryQuirk());
        }

        if (ExifModelQuirk.matchesModel()) {
            quirks.add(new ExifModelQuirk());
        }

        if (f_2.d()) {
            quirks.add(new f_2());
        }

        if (SamsungJpegQuirk.isAffected()) {
            quirks.add(new SamsungJpegQuirk());
        }

        return quirks;
    }
}
