package inject;

import com.obbeza.presto.deals.app.PucApplication;

/**
 * Entry point of the application component: InjectableApplication casts the component to this
 * type and hands it the application, whose fields are then set once, before onCreate goes on.
 */
public interface AppInjector {
    void injectPucApplication(PucApplication pucApplication);
}
