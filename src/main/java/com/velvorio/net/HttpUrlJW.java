/*
 * Builds the server addresses for the /web/focus area, covering rooms, tenants, income, other
 * income and statistics. Every static method returns Constant.SERVER_PATH followed by one fixed
 * path. The class holds no state and needs no instance or call order. A caller takes the returned
 * string and sends its own request to it. Each path begins with a slash, so the base must not end
 * with one, or the result carries a double slash. Most method names here also appear in HttpUrlJj,
 * where they point at other prefixes, so the class a caller picks decides which server area a
 * request reaches.
 */
package com.velvorio.net;

import com.velvorio.tools.Constant;

/**
 * 经纪公司服务器访问地址
 */
public class HttpUrlJW {

	/**
	 * 根据房源表的房间表内容
	 */
	public static String getAppRoomTableList() {
		// Worked example: for a base value B this returns B +
		// "/web/focus/room/getAppRoomTableList". The getRoomTableList route below differs only in
		// the last segment, which has no App in it.
		return Constant.SERVER_PATH + "/web/focus/room/getAppRoomTableList";
	}

	/**
	 * 根据房源表的房间表内容
	 */
	public static String getRoomTableList() {
		return Constant.SERVER_PATH + "/web/focus/room/getRoomTableList";
	}

	/**
	 * 房源表的房间详细（点击房源信息跳转到详细信息）
	 */
	public static String getRoomDetails() {
		return Constant.SERVER_PATH + "/web/focus/room/getRoomDetails";
	}

	/**
	 * 获取统计总数
	 */
	public static String getAppTotal() {
		return Constant.SERVER_PATH + "/web/focus/room/getAppTotal";
	}
	
	/**
	 * 添加租客前获取信息
	 */
	public static String addBefore() {
		// The tenant routes from here to checkTenants share /web/focus/tenants. The text after the
		// prefix, including the all-lowercase addbefore and updatebefore, is sent exactly as
		// written.
		return Constant.SERVER_PATH + "/web/focus/tenants/addbefore";
	}
	/**
	 * 更新之前租客信息
	 */
	public static String updatebefore() {
		return Constant.SERVER_PATH + "/web/focus/tenants/updatebefore";
	}
	
	/**
	 * 添加租客信息
	 */
	public static String add() {
		return Constant.SERVER_PATH + "/web/focus/tenants/add";
	}
	
	/**
	 * 获取租客详细信息“ResultBean<TenantsDetailsTo>”
	 */
	public static String tenantsDetails() {
		return Constant.SERVER_PATH + "/web/focus/tenants/details";
	}
	
	/**
	 * 更新租客信息“ResultBean<Integer>”
	 */
	public static String update() {
		return Constant.SERVER_PATH + "/web/focus/tenants/update";
	}
	
	/**
	 * 编辑完善租客信息“ResultBean<Integer>”
	 */
	public static String perfect() {
		return Constant.SERVER_PATH + "/web/focus/tenants/perfect";
	}
	
	/**
	 * 更新前检查租客信息
	 */
	public static String checkTenants() {
		return Constant.SERVER_PATH + "/web/focus/tenants/checkTenants";
	}
	
	/**
	 * 添加收入
	 */
	public static String addIncome() {
		return Constant.SERVER_PATH + "/web/focus/income/add";
	}
	
	/**
	 * 收入转坏账和删除
	 */
	public static String breaklateIncome() {
		// breaklateIncome and deleteIncome return separate routes, breaklate and deleteincome,
		// under the same /web/focus/income prefix.
		return Constant.SERVER_PATH + "/web/focus/income/breaklate";
	}
	
	/**
	 * 收入删除
	 */
	public static String deleteIncome() {
		return Constant.SERVER_PATH + "/web/focus/income/deleteincome";
	}
	
	/**
	 * 收入信息详情
	 */
	public static String incomeInfo() {
		return Constant.SERVER_PATH + "/web/focus/income/info";
	}
	
	/**
	 * 收入更新前详情统一获取方法
	 */
	public static String incomeUpdateBefore() {
		return Constant.SERVER_PATH + "/web/focus/income/updateBefore";
	}
	
	/**
	 * 根据收入的Id获取收入列表
	 */
	public static String incomeList() {
		return Constant.SERVER_PATH + "/web/focus/income/list";
	}
	
	/**
	 * 根据收入的id合并收入
	 */
	public static String mergeIncome() {
		return Constant.SERVER_PATH + "/web/focus/income/merge";
	}
	
	/**
	 * 根据收入的id拆分收入
	 */
	public static String saveSplit() {
		return Constant.SERVER_PATH + "/web/focus/income/savesplit";
	}
	
	/**
	 * 根据收入的id进行收入信息的拆分
	 */
	public static String splitIncome() {
		return Constant.SERVER_PATH + "/web/focus/income/split";
	}
	
	/**
	 * 根据收入的id进行收入更新
	 */
	public static String updateIncome() {
		return Constant.SERVER_PATH + "/web/focus/income/updateincome";
	}
	
	/**
	 * 根据租赁其他收入的id进行获取租赁其他收入的详细信息
	 */
	public static String incomeOtherInfo() {
		// The other-income routes use an incomeOther segment of their own, not a sub-path of
		// /web/focus/income.
		return Constant.SERVER_PATH + "/web/focus/incomeOther/info";
	}
	
	/**
	 * 租赁其他收入保存
	 */
	public static String incomeOtherSave() {
		return Constant.SERVER_PATH + "/web/focus/incomeOther/saveOther";
	}
	
	/**
	 * 查询在架房源表
	 */
	public static String getHousingTableList() {
		return Constant.SERVER_PATH + "/web/focus/room/getHousingTableList";
	}
	
	public static String getRoomListByHousingId(){
		// This method has no Javadoc. It returns a room route under /web/focus/room, next to the
		// other room queries such as getRoomDetails and getHousingTableList.
		return Constant.SERVER_PATH + "/web/focus/room/getRoomListByHousingId";
	}
	

	/**
	 * 显示租客的数量
	 */
	public static String getTenantsTotal() {
		// Statistics routes sit under /web/focus/statistics. The room-level total from getAppTotal
		// comes from /web/focus/room instead.
		return Constant.SERVER_PATH + "/web/focus/statistics/getTenantsTotal";
	}
	
	/**
	 * 根据房源表的id获取操作详情
	 */
	public static String getMissing() {
		return Constant.SERVER_PATH + "/web/focus/statistics/getMissing";
	}

	/**
	 * 根据房间的id查询所有的房间图片路径,返回图片的路径 ， "统计"界面在架里面的房间图片
	 */
	public static String getRoomPicJZ() {
		// The last segment is getRoomPic. HttpUrlJj.getRoomPic returns that same segment under
		// /web/agent/room rather than /web/focus/room.
		return Constant.SERVER_PATH + "/web/focus/room/getRoomPic";
		
	}


}
