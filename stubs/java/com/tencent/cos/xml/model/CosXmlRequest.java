/** Stand-in for the unserved Tencent COS SDK: the request handed back to result listeners. */
package com.tencent.cos.xml.model;

public class CosXmlRequest {
}
