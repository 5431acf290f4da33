package com.velmemex.ehome.model;

/**
 * @类描述:公用文件的URL描述
 */

public class CommonFileUrl {
}
