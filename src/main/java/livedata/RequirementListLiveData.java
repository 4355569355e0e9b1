package livedata;

import androidx.lifecycle.MutableLiveData;

import com.obbeza.presto.deals.utils.forms.validations.password.UIPasswordRequirementItem;

import java.util.List;

/**
 * The password requirements of a field with the state of each, as the requirement helper shows them.
 */
public class RequirementListLiveData extends MutableLiveData<List<UIPasswordRequirementItem>> {
}
