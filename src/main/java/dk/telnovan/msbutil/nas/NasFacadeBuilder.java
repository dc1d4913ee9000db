/*
 * Collects the settings for a NasFacade and builds a NasFacadeImpl from them. The constructor
 * takes the logging, health and connection settings. The with and set methods are optional and
 * chainable, and take effect only if called before build. When no proxy is supplied, build creates
 * a pooled NasProxyImpl from the endpoint, message type, timeouts and pool size. When a proxy is
 * supplied, those connection settings go unused.
 */
package dk.telnovan.msbutil.nas;

import dk.telnovan.msbutil.common.DgwsHeaderFactory;
import dk.sdsd.nsp.slalog.api.SLALogConfig;

public class NasFacadeBuilder {

    /**
     * Defaults to 10 pooled clients and is only read when build creates the proxy itself.
     */
    private int maxProxyPoolSize = 10;
    private NasProxy nasProxy;
    private SLALogConfig slaLogConfig;
    private int failThreshold;
    private int connectTimeoutMillis;
    private int readTimeoutMillis;
    private String endpoint;
    private Class<?> messageContentsType;
    /**
     * Stays null unless withDgwsHeaderFactory is called, and NasFacadeImpl uses it on every notify
     * call, so it must be set before build.
     */
    private DgwsHeaderFactory dgwsHeaderFactory = null;

    public NasFacadeBuilder(SLALogConfig slaLogConfig,
                            int failThreshold,
                            int connectTimeoutMillis,
                            int readTimeoutMillis,
                            String endpoint,
                            Class<?> messageContentsType) {
        this.slaLogConfig = slaLogConfig;
        this.failThreshold = failThreshold;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        this.endpoint = endpoint;
        this.messageContentsType = messageContentsType;
    }

    public NasFacadeBuilder withNasProxy(NasProxy nasProxy) {
        this.nasProxy = nasProxy;
        return this;
    }
    
    public NasFacadeBuilder withDgwsHeaderFactory(DgwsHeaderFactory dgwsHeaderFactory) {
        this.dgwsHeaderFactory = dgwsHeaderFactory;
        return this;
    }

    public NasFacadeBuilder setMaxProxyPoolSize(int size) {
        this.maxProxyPoolSize = size;
        return this;
    }

    public NasFacade build() {
        if (nasProxy == null) {
            // The created proxy is kept in the field, so a second build call reuses the same proxy
            // and pool rather than making new ones.
            nasProxy = new NasProxyImpl(endpoint, messageContentsType, connectTimeoutMillis, readTimeoutMillis, maxProxyPoolSize);
        }
        return new NasFacadeImpl(dgwsHeaderFactory, slaLogConfig, failThreshold, nasProxy);
    }
}
