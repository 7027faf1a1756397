/*
 * Ties a menu to the callback its presenter reports to, which can be cleared to null.
 */
package menuview

import menu.MenuCallback
import menu.MenuModel

class MenuPresenter(val menu: MenuModel, var callback: MenuCallback?)

interface MenuViewListener

interface ItemListener
