/*
 * Dagger factory for ConnectorProxy. get() takes an HttpConnector from the provider and builds a
 * new proxy on every call, while newInstance builds one directly from a given connector.
 */
package app.http;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectorProxyFactory implements Factory {
    private final Provider connectorProvider;

    public ConnectorProxyFactory(Provider connectorProvider) {
        this.connectorProvider = connectorProvider;
    }


    @Override
    public ConnectorProxy get() {
        return newInstance((HttpConnector) connectorProvider.get());
    }


    public static ConnectorProxyFactory create(Provider connectorProvider) {
        return new ConnectorProxyFactory(connectorProvider);
    }


    public static ConnectorProxy newInstance(HttpConnector connector) {
        return new ConnectorProxy(connector);
    }
}
