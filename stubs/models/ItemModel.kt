// Stand-in for a list library's item model.
package models

interface ItemModel
