/*
 * Open, stop and delete actions, each addressed by an employee id string.
 */
package com.velvorio.listeners;

public interface EmployeeActionListener {
    void openEmp(String employeeId);
    void stopEmp(String employeeId);
    void deleteEmp(String employeeId);
}
