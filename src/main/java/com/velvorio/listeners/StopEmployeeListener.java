/*
 * Reports that an employee was stopped, or asks to stop one with a reason and a flag.
 */
package com.velvorio.listeners;

public interface StopEmployeeListener {

	void stopSucceess();

	void stop(String reason, int isOutOfOffice);
}
