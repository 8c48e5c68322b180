/*
 * Builds Swing trees of kinase families from the list that KinaseFamilyAnalyser returns when the
 * object is constructed. Both builders split each family string on "/" into at most four names and
 * hang them, level by level, under one of two fixed category nodes beneath a common root. getRoot
 * makes plain DefaultMutableTreeNode trees and picks the category from the first name alone.
 * getCheckRoot makes CheckNode trees that also carry each family's code and picks the category
 * from that code. Every call starts from new nodes, so repeated calls give separate trees that
 * share only the list they read.
 */
package gui.classical.dul;

import gui.CheckNode;
import gui.classical.KinaseFamily;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;

import javax.swing.tree.DefaultMutableTreeNode;

public class KinaseTree {

    /**
     * Loaded once in the constructor and only read afterwards, by both tree builders and by
     * callers of getKinaseClanList.
     */
    private LinkedList kinaseClanList;

    public KinaseTree(){
        //Get kinase clan list
        KinaseFamilyAnalyser kinaseFamilyAnalyser = new KinaseFamilyAnalyser();
        // The builders cast every element to KinaseFamily, so the list must hold only that type;
        // its order decides the order in which new child nodes are added.
        kinaseClanList = kinaseFamilyAnalyser.getKinaseFamilyList();
    }

    /**
     * Returns the field itself, so a caller sees the same entries the trees were built from and
     * can match a tree path back to its family.
     */
    public LinkedList getKinaseClanList(){
        return kinaseClanList;
    }


    /**
     * For a family string such as "TK/A/B", TK becomes a child of Tyrosine Kinase, A a child of TK
     * and B a child of A. Any other first name goes under Serine/Threonine Kinase, and names past
     * the fourth are ignored.
     */
    public DefaultMutableTreeNode getRoot(){

        //=============== Get the root ==================
        DefaultMutableTreeNode root=new DefaultMutableTreeNode("Phosphorylation Kinase");
        //First level
        DefaultMutableTreeNode TyrosineKinase=new DefaultMutableTreeNode("Tyrosine Kinase");
        DefaultMutableTreeNode SerinethreonineKinase=new DefaultMutableTreeNode("Serine/Threonine Kinase");
        // Serine/Threonine is added before Tyrosine, so it is the root's first child and the first
        // row shown below the root.
        root.add(SerinethreonineKinase);
        root.add(TyrosineKinase);
        // One list per depth holds every node made at that depth. A name is looked up in the whole
        // list for its depth, not only among the current parent's children, so a name already used
        // at that depth reuses the earlier node and its place in the tree.
        LinkedList firstLevelList=new LinkedList();
        LinkedList secondLevelList=new LinkedList();
        LinkedList thirdLevelList=new LinkedList();
        LinkedList forthLevelList=new LinkedList();
        
        Iterator it=kinaseClanList.iterator();        
        while (it.hasNext()){
            KinaseFamily item=(KinaseFamily)it.next();
            // StringTokenizer merges adjacent slashes and skips empty pieces, so "A//B" yields two
            // names and an empty family yields none and adds nothing.
            StringTokenizer st=new StringTokenizer(item.getFamily(),"/");
            
            // These placeholders are not attached to the tree; the unused ones stay detached. Each
            // level runs only after the level above has set its node.
            DefaultMutableTreeNode firstClan=new DefaultMutableTreeNode();
            DefaultMutableTreeNode secondClan=new DefaultMutableTreeNode();
            DefaultMutableTreeNode thirdClan=new DefaultMutableTreeNode();
            DefaultMutableTreeNode forthClan=new DefaultMutableTreeNode();

             //first level kinase
            if (st.hasMoreTokens()){
                String firstClanStr=st.nextToken();
                boolean isExist=false;
                Iterator firstIt=firstLevelList.iterator();
                while (firstIt.hasNext()){
                    DefaultMutableTreeNode firstNode=(DefaultMutableTreeNode)firstIt.next();
                    // Every listed node was made with a String user object, so equals compares
                    // names; names at one depth are unique in the list, so at most one node
                    // matches.
                    if (firstNode.getUserObject().equals(firstClanStr)) {
                        firstClan=firstNode;
                        isExist=true;
                    }
                }
                if (!isExist){
                    firstClan=new DefaultMutableTreeNode(firstClanStr);
                    // Only the exact first name "TK" goes to the tyrosine branch; every other
                    // first name, whatever its case, goes to serine/threonine.
                    if(firstClanStr.equals("TK"))
                        TyrosineKinase.add(firstClan);
                    else
                        SerinethreonineKinase.add(firstClan);
                    firstLevelList.add(firstClan);

                }
            }

            //second level kinase
            if (st.hasMoreTokens()){
                String secondClanStr=st.nextToken();
                boolean isExist=false;
                Iterator secondIt=secondLevelList.iterator();
                while (secondIt.hasNext()){
                    DefaultMutableTreeNode secondNode=(DefaultMutableTreeNode)secondIt.next();
                    if (secondNode.getUserObject().equals(secondClanStr)) {
                        secondClan=secondNode;
                        isExist=true;
                    }
                }
                if (!isExist){
                    secondClan=new DefaultMutableTreeNode(secondClanStr);
                    firstClan.add(secondClan);
                    secondLevelList.add(secondClan);

                }

            }

             //third level kinase
            if (st.hasMoreTokens()){
                String thirdClanStr=st.nextToken();
                boolean isExist=false;
                Iterator thirdIt=thirdLevelList.iterator();
                while (thirdIt.hasNext()){
                    DefaultMutableTreeNode thirdNode=(DefaultMutableTreeNode)thirdIt.next();
                    if (thirdNode.getUserObject().equals(thirdClanStr)) {
                        thirdClan=thirdNode;
                        isExist=true;
                    }
                }
                if (!isExist){
                    thirdClan=new DefaultMutableTreeNode(thirdClanStr);
                    secondClan.add(thirdClan);
                    thirdLevelList.add(thirdClan);

                }

            }

             //forth level kinase
            if (st.hasMoreTokens()){
                String forthClanStr=st.nextToken();
                boolean isExist=false;
                Iterator forthIt=forthLevelList.iterator();
                while (forthIt.hasNext()){
                    DefaultMutableTreeNode forthNode=(DefaultMutableTreeNode)forthIt.next();
                    if (forthNode.getUserObject().equals(forthClanStr)) {
                        forthClan=forthNode;
                        isExist=true;
                    }
                }
                if (!isExist){
                    forthClan=new DefaultMutableTreeNode(forthClanStr);
                    thirdClan.add(forthClan);
                    forthLevelList.add(forthClan);

                }

            }           

        }
        // The returned root holds every node built in this call; the per-depth lists are dropped
        // when the method returns.
        return root;
    }
    
    /**
     * Same shape as getRoot, but every node below the two categories stores its family's code, and
     * a node is reused only when both its name and its code match. For example, "TK/A" with code Y
     * and "TK/A" with code ST make two separate TK nodes, one under each category.
     */
    public CheckNode getCheckRoot(){
        //=============== Get the root ==================
        LinkedList firstLevelList=new LinkedList();
        LinkedList secondLevelList=new LinkedList();
        LinkedList thirdLevelList=new LinkedList();
        LinkedList forthLevelList=new LinkedList();
        
        CheckNode root=new CheckNode("Phosphorylation Kinase");
        //First level
        CheckNode TyrosineKinase=new CheckNode("Tyrosine Kinase");
        CheckNode SerinethreonineKinase=new CheckNode("Serine/Threonine Kinase");
        root.add(SerinethreonineKinase);
        root.add(TyrosineKinase);

        Iterator it=kinaseClanList.iterator();        
        while (it.hasNext()){
            KinaseFamily item=(KinaseFamily)it.next();
            // Read once per family and stamped on each node made for it; it is part of every
            // lookup at every depth below.
            String code=item.getCode();
            StringTokenizer st=new StringTokenizer(item.getFamily(),"/");
            
            CheckNode firstClan=new CheckNode();
            CheckNode secondClan=new CheckNode();
            CheckNode thirdClan=new CheckNode();
            CheckNode forthClan=new CheckNode();

             //first level kinase
            if (st.hasMoreTokens()){
                String firstClanStr=st.nextToken();
                boolean isExist=false;
                Iterator firstIt=firstLevelList.iterator();
                while (firstIt.hasNext()){
                    CheckNode firstNode=(CheckNode)firstIt.next();
                    if (firstNode.getUserObject().equals(firstClanStr)&&firstNode.getCode().equals(code)) {
                        firstClan=firstNode;
                        isExist=true;
                    }
                }
                if (!isExist){
                    firstClan=new CheckNode(firstClanStr);
                    firstClan.setCode(code);
                    // A code other than "Y" or "ST" leaves this node out of both branches. It is
                    // still listed, so deeper names with that code attach beneath it and stay
                    // outside the returned tree.
                    if (code.equals("Y"))
                        TyrosineKinase.add(firstClan);
                    if (code.equals("ST"))
                        SerinethreonineKinase.add(firstClan);
                    
                    firstLevelList.add(firstClan);
                }
            }

            //second level kinase
            if (st.hasMoreTokens()){
                String secondClanStr=st.nextToken();
                boolean isExist=false;
                Iterator secondIt=secondLevelList.iterator();
                while (secondIt.hasNext()){
                    CheckNode secondNode=(CheckNode)secondIt.next();
                    if (secondNode.getUserObject().equals(secondClanStr)&&secondNode.getCode().equals(code)) {
                        secondClan=secondNode;
                        isExist=true;
                    }
                }
                if (!isExist){
                    secondClan=new CheckNode(secondClanStr);
                    secondClan.setCode(code);
                    firstClan.add(secondClan);
                    secondLevelList.add(secondClan);
                }
            }

             //third level kinase
            if (st.hasMoreTokens()){
                String thirdClanStr=st.nextToken();
                boolean isExist=false;
                Iterator thirdIt=thirdLevelList.iterator();
                while (thirdIt.hasNext()){
                    CheckNode thirdNode=(CheckNode)thirdIt.next();
                    if (thirdNode.getUserObject().equals(thirdClanStr)&&thirdNode.getCode().equals(code)) {
                        thirdClan=thirdNode;
                        isExist=true;
                    }
                }
                if (!isExist){
                    thirdClan=new CheckNode(thirdClanStr);
                    thirdClan.setCode(code);
                    secondClan.add(thirdClan);
                    thirdLevelList.add(thirdClan);
                }
            }

             //forth level kinase
            if (st.hasMoreTokens()){
                String forthClanStr=st.nextToken();
                boolean isExist=false;
                Iterator forthIt=forthLevelList.iterator();
                while (forthIt.hasNext()){
                    CheckNode forthNode=(CheckNode)forthIt.next();
                    if (forthNode.getUserObject().equals(forthClanStr)&&forthNode.getCode().equals(code)) {
                        forthClan=forthNode;
                        isExist=true;
                    }
                }
                if (!isExist){
                    forthClan=new CheckNode(forthClanStr);
                    forthClan.setCode(code);
                    thirdClan.add(forthClan);
                    forthLevelList.add(forthClan);
                }
            }
        }
        // Each node's getCode is what PerformanceDialog's selection handler joins to the node's
        // path to find the family again.
        return root;
    }

}
