/*
 * LiveData holder type for migration arguments that adds no members to MutableLiveData.
 */
package migration;

import androidx.lifecycle.MutableLiveData;

public class MigrationArguments extends MutableLiveData {
}
