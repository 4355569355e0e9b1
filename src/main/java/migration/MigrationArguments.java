package migration;

import androidx.lifecycle.c0_2;

/**
 * Adds no members; it only serves as a distinct argument type.
 */
public class MigrationArguments extends c0_2 {
}
