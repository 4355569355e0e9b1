package app.nordemex.migration;

/**
 * Injects dependencies into {@link AccountMigrationIntroFragment}.
 */
public interface AccountMigrationIntroFragmentInjector {

    /**
     * BaseHiltFragment.inject() calls this on first attach to fill this fragment's fields.
     */
    void injectAccountMigrationIntroFragment(AccountMigrationIntroFragment fragment);
}
