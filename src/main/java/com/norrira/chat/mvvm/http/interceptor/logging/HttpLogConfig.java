/*
 * Holds an immutable HTTP logging configuration made through its nested Builder: each setter
 * stores one value and returns the builder for chaining, and build copies all five values into a
 * new config. Builder fields left unset keep Java defaults: loggable false, level and tags null,
 * priority 0.
 */
package com.norrira.chat.mvvm.http.interceptor.logging;

/**
 * Settings for HTTP logging: whether to log, how much, at which android.util.Log priority and
 * under which tags for requests and responses.
 */
public class HttpLogConfig {

    private final boolean loggable;
    private final Level level;
    private final int logPriority;
    private final String requestTag;
    private final String responseTag;

    /**
     * The values are copied when build runs, so later builder calls do not change a config already
     * built.
     */
    private HttpLogConfig(Builder builder) {
        this.loggable = builder.loggable;
        this.level = builder.level;
        this.logPriority = builder.logPriority;
        this.requestTag = builder.requestTag;
        this.responseTag = builder.responseTag;
    }

    public static class Builder {
        private boolean loggable;
        private Level level;
        private int logPriority;
        private String requestTag;
        private String responseTag;

        public Builder setLoggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        /**
         * No range check is made; the value should be an android.util.Log priority such as
         * Log.DEBUG.
         */
        public Builder setLogPriority(int logPriority) {
            this.logPriority = logPriority;
            return this;
        }

        public Builder setRequestTag(String requestTag) {
            this.requestTag = requestTag;
            return this;
        }

        public Builder setResponseTag(String responseTag) {
            this.responseTag = responseTag;
            return this;
        }

        public HttpLogConfig build() {
            return new HttpLogConfig(this);
        }
    }
}
