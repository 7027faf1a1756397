package menu

interface MenuCallback {
    fun onOpenSubMenu(subMenu: MenuModel?): Boolean

    fun onCloseMenu(menu: MenuModel?, allMenusAreClosing: Boolean)
}

open class MenuModel {
    var closed = false

    open fun getRootMenu(): MenuModel = this

    fun close(allMenusAreClosing: Boolean) {
        closed = true
    }
}

/** A menu opened from an item of its parent; its root is the parent's root. */
class SubMenuModel(val item: Any, val parentMenu: MenuModel) : MenuModel() {
    /**
     * Walks up through the parents, so a submenu nested at any depth reports the top menu.
     */
    override fun getRootMenu(): MenuModel = parentMenu.getRootMenu()
}
