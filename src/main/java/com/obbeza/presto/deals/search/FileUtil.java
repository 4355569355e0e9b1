package com.obbeza.presto.deals.search;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/*******************************************************************************
 * FILE 		: FileUtil.java
 * 설  	명  	: 파일 처리 관련
 ******************************************************************************/

public class FileUtil {
	private static final String TAG = "App-FileUtil";
	
	/**
	 * 디렉토리 생성
	 * 
	 * @param path 생성할 파일 경로
	 */
	public static void createDirectories(String path) {
		// The path must contain '/', otherwise lastIndexOf gives -1 and substring throws.
		String dir 	= path.substring(0, path.lastIndexOf('/'));
		File file 	= new File(dir);
		
		if(!file.exists()) file.mkdirs();
	}
	
	/**
	 * 외부저장소 Pictures 디렉토리 아래에 디렉토리 생성
	 * 
	 * @param directoryName
	 */
	public static void createImageDirectories(String directoryName) {
		File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		File folder = new File(pictures, directoryName);

		if (!folder.exists()) folder.mkdirs();
	}

	/**
	 * 외부저장소가 사용 가능한 상태인지 Check
	 * @return true : 사용 가능, false : 사용 불가능
	 */
	public static boolean externalMemoryAvailable() {
		return android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
	}

	/**
	 * 외부저장소 사용가능한 공간 사이즈 리턴
	 *
	 * @return 외부저장소 사이즈 (MB 단위), 사용 불가능하면 -1
	 */
	public static int getAvailableExternalMemoryMegaBytes() {
		long blockSize;
		long availableBlocks;
		// Stays -1 when external storage is not mounted.
		int sizeMB = -1;

		if (externalMemoryAvailable()) {
			File path 			= android.os.Environment.getExternalStorageDirectory();
			StatFs stat 		= new StatFs(path.getAbsolutePath());

			blockSize 		= stat.getBlockSize();
			availableBlocks = stat.getAvailableBlocks();
			// The product is taken as long before dividing so large volumes do not overflow; e.g.
			// 4096 * 262144 bytes gives 1024 MB.
			sizeMB 				= (int)((blockSize * availableBlocks) / (1024*1024));
		}

		return sizeMB;
	}
	
	/**
	 * 내부저장소 사용가능한 공간 사이즈 리턴
	 *
	 * @return 내부저장소 사이즈 (MB 단위)
	 */
	public static int getAvailableInternalMemoryMegaBytes() {
		long blockSize;
		long availableBlocks;
		
		File path 			= Environment.getDataDirectory();
		StatFs stat 		= new StatFs(path.getAbsolutePath());

		blockSize 		= stat.getBlockSize();
		availableBlocks = stat.getAvailableBlocks();
		
		return (int)((blockSize * availableBlocks) / (1024*1024));
	}

	/**
	 * String 타입 데이터를 파일로 저장하기 위한 Function
	 *
	 * @param 	data					: 파일에 저장할 내용
	 * @param 	charSet					: 캐릭터 셋
	 * @param 	filePath				: 파일이 저장될 경로
	 * @return 	boolean					: true(파일 저장 성공), false(파일 저장 실패)
     */
	public static boolean saveData(String data, String charSet, String filePath) {
		OutputStream os 	= null;
		boolean flag 		= false;

		// Null data returns false without touching the file.
		if(data == null) return flag;
		
		try {
			// Parent directories must exist before FileOutputStream opens the file.
			createDirectories(filePath);
						
			File outputFile = new File(filePath);
			os 				= new BufferedOutputStream(new FileOutputStream(outputFile));
			byte[] bytes 	= data.getBytes(charSet);

			// Empty data still creates or truncates the file but reports false.
			if(bytes.length > 0) {
				os.write(bytes);
				os.flush();
				flag = true;   
			}
		} catch (Exception e) {
			flag = false;
		} finally {			
			try {
				// If opening failed, os is null and the resulting exception is swallowed here.
				os.close();				
			} catch (Exception ie) {}
		}
		return flag;
	}
	
	/**
	 * 실제 Data 파일 읽는 메소드
	 * 
	 * @param 	String 	Data 파일 경로
	 * @param 	String 	캐릭터 셋
	 * @return	파일에 저장된 데이터
	 */
	public static String getData(final String fileName, final String charSet) {
		String info 						= null;
		FileInputStream fileInputStream 	= null;
		ByteArrayOutputStream destination 	= null;
		
		try {
			File file 				= new File(fileName);
			
			// A missing file returns null without opening anything.
			if(!file.exists()) return null;
			
			fileInputStream 		= new FileInputStream(file);
			destination 			= new ByteArrayOutputStream();
			
			byte[] buffer 			= new byte[1024];
			int length;
			
			while((length = fileInputStream.read(buffer)) != -1) {
				destination.write(buffer, 0, length);
			}

			// An unknown charset throws UnsupportedEncodingException, an IOException, so the
			// method returns null.
			info = new String(destination.toByteArray(), charSet);
		} catch (IOException ex) {
			// 읽기 실패 시 null 리턴
		} finally {
			// Either stream may still be null after an early return or failure; the exceptions are
			// swallowed.
			try {
				fileInputStream.close();
			} catch (Exception ie) {}
			
			try {
				destination.close();				
			} catch (Exception ie) {}
		}

		return info;
	}
	
	/**
	 * Object Member => 파일(파일 경로 : 앱 내부 files 디렉토리/파일명)
	 * 
	 * @param 		context 		Activity Context
	 * @param 		obj 			Object객체
	 * @param 		filename		파일명
	 * @return 		boolean 	Result. True - success, False - fail
	 */
	public static boolean writeObjectToFile(Context context, Object obj, String filename) {
		ObjectOutputStream objectOut = null;
		FileOutputStream fileOutFilePutExt = null;
		boolean result = false;
		
		try {
			// MODE_PRIVATE overwrites any existing file in the app's files directory; obj must be
			// Serializable or the write fails and false is returned.
			fileOutFilePutExt = context.openFileOutput(filename, Context.MODE_PRIVATE);
			objectOut = new ObjectOutputStream(new BufferedOutputStream(fileOutFilePutExt));
			objectOut.writeObject(obj);
			objectOut.flush();
			result = true;
		} catch (Exception ex) {
			result = false;
			return result;
		} finally {
			if(objectOut != null) {
				try {
					objectOut.close();
				} catch (IOException e) {}
			}
			if(fileOutFilePutExt != null) {
				try {
					fileOutFilePutExt.close();
				} catch (IOException e) {}
			}
		}
		return result;
	}
	
	/**
	 * 파일 => Object Member 
	 * 
	 * @param		context		Activity Context
	 * @param		filename	파일명
	 * @return 		Object 		파일에서 읽어들인 Object를 리턴, 실패시 null을 리턴
	 */
	public static Object readFileToObject(Context context, String filename) {
		ObjectInputStream objectIn = null;
		FileInputStream fileInFilePutExt = null;
		
		Object object = null;
		
		try {
			// Reads from the same files directory openFileOutput writes to, so names pair with
			// writeObjectToFile.
			String filepath = context.getFilesDir().getAbsolutePath() + "/" + filename;
			
			File file = new File(filepath);
			
			if (file.exists()) {
				fileInFilePutExt = new FileInputStream(file);
				objectIn = new ObjectInputStream(new BufferedInputStream(fileInFilePutExt));
				// Any failure, including a class that cannot be resolved, returns null, as does a
				// missing file.
				object = objectIn.readObject();
			}
		} catch (Exception ex) {
			object = null;
			return object;
		} finally {
			if(objectIn != null) {
				try {
					objectIn.close();
				} catch (IOException e) {}
			}
			
			if(fileInFilePutExt != null) {
				try {
					fileInFilePutExt.close();
				} catch (IOException e) {}
			}
		}
		
		return object;
	}
}
