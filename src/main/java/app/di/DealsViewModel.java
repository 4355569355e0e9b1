package app.di;

import androidx.lifecycle.c0_2;

/**
 * The constructor is package-private, so instances come from DealsViewModelFactory.
 */
public class DealsViewModel extends c0_2 {
    DealsViewModel() {
    }
}
