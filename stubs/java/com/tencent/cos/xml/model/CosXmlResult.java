/** Stand-in for the unserved Tencent COS SDK: result of a request; accessUrl is the object's URL. */
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public String accessUrl;
}
