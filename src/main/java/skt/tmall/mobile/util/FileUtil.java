/*
 * Stores one Java-serialized object in a private file under the app's internal files directory and
 * reads it back by the same file name. The writer goes through openFileOutput and the reader
 * builds the path from getFilesDir, so both reach the same file. Errors are logged through Trace.e
 * and reported as false or null rather than thrown.
 */
package skt.tmall.mobile.util;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class FileUtil {

	public static boolean writeObjectToFile(Context ctx, Object object, String filename) {
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		boolean isSuccess = false;
		
		try {
			// MODE_PRIVATE replaces any earlier contents of the file.
			fos = ctx.openFileOutput(filename, Context.MODE_PRIVATE);
			oos = new ObjectOutputStream(new BufferedOutputStream(fos));

			oos.writeObject(object);
			// Flushing pushes buffered bytes before success is set; later close errors do not
			// change the result.
			oos.flush();
			isSuccess = true;
		} catch (Exception e) {
			Trace.e("11st-FileUtil", "writeObjectToFile: " + filename, e);
		} finally {
			// Closing the object stream also closes the wrapped file stream, so the second close
			// only covers a failure in building oos.
			try {
				if (oos != null) oos.close();
			} catch (IOException e) {}
			
			try {
				if (fos != null) fos.close();
			} catch (IOException e) {}
		}
		
		return isSuccess;
	}
	
	public static Object readFileToObject(Context ctx, String filename) {
		FileInputStream fis = null;
		ObjectInputStream ois = null;
		Object object = null;
		
		try {
			String rootPath = ctx.getFilesDir().getAbsolutePath();
			File saveFile = new File(rootPath + "/" + filename);
			
			// A missing file, a read failure and a stored null all come back as null.
			if (saveFile.exists()) {
				fis = new FileInputStream(saveFile);
				ois = new ObjectInputStream(new BufferedInputStream(fis));

				object = ois.readObject();
			}
		} catch (Exception e) {
			Trace.e("11st-FileUtil", "readFileToObject : " + filename, e);
		} finally {
			try {
				if (ois != null) ois.close();
			} catch (IOException e) {}
			
			try {
				if (fis != null) fis.close();
			} catch (IOException e) {}
		}
		
		return object;
	}
}
