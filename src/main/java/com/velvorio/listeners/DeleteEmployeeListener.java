/*
 * Requests deletion by employee id, and reports success through a separate callback.
 */
package com.velvorio.listeners;

public interface DeleteEmployeeListener {
    void delete(String employeeId);

    void deleteSucceess();
}
