/*
 * Pairs an S3 item reference string with the FaceInfo detection result for it; both stay null
 * until set.
 */
package com.obbeza.presto.deals.bean;

public class S3DetectionResult {
	
	private String s3ItemRefNum;
	
	private FaceInfo detectionResult;
	
	public FaceInfo getDetectionResult() {
		return detectionResult;
	}
	
	public String getS3ItemRefNum() {
		return s3ItemRefNum;
	}
	
	public void setDetectionResult(FaceInfo detectionResult) {
		this.detectionResult = detectionResult;
	}
	
	public void setS3ItemRefNum(String s3ItemRefNum) {
		this.s3ItemRefNum = s3ItemRefNum;
	}
	
}
