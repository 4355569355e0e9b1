package livedata;

import androidx.lifecycle.MutableLiveData;

import com.obbeza.presto.deals.ui.nordemex.onepresto.migration.edit.MigrationEvent;

import common.android.arch.resource.ResourceWrapper;

/**
 * State of the account migration request: loading, then the MigrationEvent the server answered
 * with, or the error. It keeps its last value, so a new attempt can see one is still loading.
 */
public class MigrationResultLiveData extends MutableLiveData<ResourceWrapper<MigrationEvent>> {
}
