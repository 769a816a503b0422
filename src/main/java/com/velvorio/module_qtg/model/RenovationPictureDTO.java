package com.velvorio.module_qtg.model;

/**
 * A renovation picture.
 */
public class RenovationPictureDTO {
}
