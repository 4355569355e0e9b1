package spinner

import android.content.Context
import android.widget.ArrayAdapter
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.employmentdetails.DropdownOption

/**
 * Spinner adapter of the KYC forms' lookup options (countries, states, cities, employment types,
 * occupations, purposes). Each row is the given TextView layout showing the option's label
 * (DropdownOption.toString); the selected item is the DropdownOption itself.
 */
class GenericSpinnerAdapter(context: Context, resource: Int, options: ArrayList<DropdownOption>) :
    ArrayAdapter<DropdownOption>(context, resource, options)
