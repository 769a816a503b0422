/*
 * Requests deletion of the contract at a given int list position.
 */
package com.velvorio.listeners;

public interface DeleteContractListener {
    void deleteContract(int position);
}
