/*
 * A forced deletion request carrying an employee id and a cause string.
 */
package com.velvorio.listeners;

public interface DeleteUserListener {
    void forceDelete(String employeeId, String cause);
}
