package com.dravovia.notify.api.response;

/**
 * Reply of the avatar update; only code and error are read.
 */
public class ImgResponse extends NewBaseResponse {

    public ImgResponse() {
    }
}
