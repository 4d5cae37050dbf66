// Stand-ins for a list library's item holder and host types.
package list

interface ItemHolder

interface ItemHost
