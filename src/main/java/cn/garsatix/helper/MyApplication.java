/*
 * Keeps the sleep timer's total and remaining minutes for the whole process, both starting at 15.
 * MainActivity divides by the total to get progress. It broadcasts "sleep.helper" when the process
 * starts.
 */
package cn.garsatix.helper;

import android.app.Application;
import android.content.Intent;

public class MyApplication extends Application {
	
	public int totalMinutes = 15;
	public int remainingMinutes=15;
	public int getTotalMinutes() {
		return totalMinutes;
	}
	public void setTotalMinutes(int totalMinutes) {
		this.totalMinutes = totalMinutes;
	}
	public int getRemainingMinutes() {
		return remainingMinutes;
	}
	public void setRemainingMinutes(int remainingMinutes) {
		this.remainingMinutes = remainingMinutes;
	}
	@Override
    public void onCreate() {
        Intent intent = new Intent();  
        intent.setAction("sleep.helper");  
        sendBroadcast(intent);
        
    }
	
    
}
