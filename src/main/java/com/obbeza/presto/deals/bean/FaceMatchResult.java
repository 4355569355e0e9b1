/*
 * Holds a face comparison result: similarity scores as BigDecimal, target bounding boxes as
 * untyped objects, and the S3 reference strings of the source and target images. Both lists are
 * stored as raw List and returned unchecked as typed lists, so wrong element types only show up
 * when read. Everything stays null until a setter runs.
 */
package com.obbeza.presto.deals.bean;

import java.math.BigDecimal;
import java.util.List;

public class FaceMatchResult {
	
	private List matchedFacesSimilarity;
	
	private List targetBoundingBoxArr; // bounding box information
	
	private String sourceS3ItemRefNum; // source image S3 ref num
	
	private String targetS3ItemRefNum; // target image S3 ref num
	
	public List<BigDecimal> getMatchedFacesSimilarity() {
		return matchedFacesSimilarity;
	}
	
	public String getSourceS3ItemRefNum() {
		return sourceS3ItemRefNum;
	}
	
	public List<Object> getTargetBoundingBoxArr() {
		return targetBoundingBoxArr;
	}
	
	public String getTargetS3ItemRefNum() {
		return targetS3ItemRefNum;
	}
	
	public void setMatchedFacesSimilarity(List<BigDecimal> matchedFacesSimilarity) {
		this.matchedFacesSimilarity = matchedFacesSimilarity;
	}
	
	public void setSourceS3ItemRefNum(String sourceS3ItemRefNum) {
		this.sourceS3ItemRefNum = sourceS3ItemRefNum;
	}
	
	public void setTargetBoundingBoxArr(List<Object> targetBoundingBoxArr) {
		this.targetBoundingBoxArr = targetBoundingBoxArr;
	}
	
	public void setTargetS3ItemRefNum(String targetS3ItemRefNum) {
		this.targetS3ItemRefNum = targetS3ItemRefNum;
	}
	
}
